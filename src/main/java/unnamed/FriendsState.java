/*
 * Immutable value holding the data of a friends screen: friend, pending, search-result, device and
 * department-contact lists, a loading flag, error and info messages, a connection hint, and a
 * department id and name. The static copy builds a new instance in which each mask bit chooses
 * between keeping the old field and taking a replacement. equals and hashCode compare every stored
 * field. toString and hashCode also carry two fixed entries that are not stored: a null
 * devicesFriendUserId and a true departmentExpanded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsState {
   public final List friends;
   public final List pending;
   public final boolean isLoading;
   public final String errorMessage;
   public final String infoMessage;
   public final List searchResults;
   public final List devices;
   public final String wsConnectedHint;
   public final Long deptId;
   public final String deptName;
   public final List departmentContacts;

   /**
    * The five lists must be non-null; the messages, hint, department id and department name may be
    * null.
    */
   public FriendsState(List friends, List pending, boolean isLoading, String errorMessage, String infoMessage, List searchResults, List devices, String wsConnectedHint, Long deptId, String deptName, List departmentContacts) {
      Intrinsics.checkNotNullParameter(friends, "friends");
      Intrinsics.checkNotNullParameter(pending, "pending");
      Intrinsics.checkNotNullParameter(searchResults, "searchResults");
      Intrinsics.checkNotNullParameter(devices, "devices");
      Intrinsics.checkNotNullParameter(departmentContacts, "departmentContacts");
      this.friends = friends;
      this.pending = pending;
      this.isLoading = isLoading;
      this.errorMessage = errorMessage;
      this.infoMessage = infoMessage;
      this.searchResults = searchResults;
      this.devices = devices;
      this.wsConnectedHint = wsConnectedHint;
      this.deptId = deptId;
      this.deptName = deptName;
      this.departmentContacts = departmentContacts;
   }

   /**
    * A set mask bit keeps the old value and a clear bit takes the argument: 1 friends, 2 pending,
    * 8 errorMessage, 256 wsConnectedHint, 512 deptId, 1024 deptName, 2048 departmentContacts.
    * Example: mask 2047 keeps everything except departmentContacts.
    */
   public static FriendsState copy(FriendsState state, ArrayList friends, ArrayList pending, String errorMessage, String wsConnectedHint, Long deptId, String deptName, List departmentContacts, int mask) {
      List newFriends;
      if ((mask & 1) != 0) {
         newFriends = state.friends;
      } else {
         newFriends = friends;
      }

      List newPending;
      if ((mask & 2) != 0) {
         newPending = state.pending;
      } else {
         newPending = pending;
      }

      // isLoading and infoMessage take no argument: a clear bit 4 resets loading to false, and a
      // clear bit 16 puts in a fixed message.
      boolean newIsLoading = (mask & 4) != 0 ? state.isLoading : false;
      String newErrorMessage = (mask & 8) != 0 ? state.errorMessage : errorMessage;
      String newInfoMessage = (mask & 16) != 0 ? state.infoMessage : "\u540c\u6b65\u7e41\u5fd9\uff0c\u7a0d\u540e\u81ea\u52a8\u91cd\u8bd5";
      // Search results and devices are always carried over unchanged, whatever the mask.
      List newSearchResults = state.searchResults;
      List newDevices = state.devices;
      String newWsConnectedHint = (mask & 256) != 0 ? state.wsConnectedHint : wsConnectedHint;
      Long newDeptId = (mask & 512) != 0 ? state.deptId : deptId;
      String newDeptName = (mask & 1024) != 0 ? state.deptName : deptName;
      List newDepartmentContacts;
      if ((mask & 2048) != 0) {
         newDepartmentContacts = state.departmentContacts;
      } else {
         newDepartmentContacts = departmentContacts;
      }

      // A clear bit paired with a null list argument fails here, before construction.
      Intrinsics.checkNotNullParameter(newFriends, "friends");
      Intrinsics.checkNotNullParameter(newPending, "pending");
      Intrinsics.checkNotNullParameter(newSearchResults, "searchResults");
      Intrinsics.checkNotNullParameter(newDevices, "devices");
      Intrinsics.checkNotNullParameter(newDepartmentContacts, "departmentContacts");
      return new FriendsState(newFriends, newPending, newIsLoading, newErrorMessage, newInfoMessage, newSearchResults, newDevices, newWsConnectedHint, newDeptId, newDeptName, newDepartmentContacts);
   }

   @Override
   public final String toString() {
      return "FriendsState(friends=" + this.friends + ", pending=" + this.pending + ", isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ", infoMessage=" + this.infoMessage + ", searchResults=" + this.searchResults + ", devices=" + this.devices + ", devicesFriendUserId=null, wsConnectedHint=" + this.wsConnectedHint + ", deptId=" + this.deptId + ", deptName=" + this.deptName + ", departmentContacts=" + this.departmentContacts + ", departmentExpanded=true)";
   }

   @Override
   public final int hashCode() {
      // Uses a 31-multiplier chain over the fields in declaration order; null strings and a null
      // deptId count as 0.
      int result = this.friends.hashCode() * 31;
      result = HashUtils.accumulateBoolean(MiscUtils.accumulateHash(this.pending, result, 31), 31, this.isLoading);
      result = (result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
      result = (result + (this.infoMessage == null ? 0 : this.infoMessage.hashCode())) * 31;
      result = MiscUtils.accumulateHash(this.searchResults, result, 31);
      // The 961 factor is 31 squared, one extra multiplication step between devices and
      // wsConnectedHint.
      result = HashUtils.accumulateString(MiscUtils.accumulateHash(this.devices, result, 961), 31, this.wsConnectedHint);
      result = (result + (this.deptId == null ? 0 : this.deptId.hashCode())) * 31;
      result = (result + (this.deptName != null ? this.deptName.hashCode() : 0)) * 31;
      result = MiscUtils.accumulateHash(this.departmentContacts, result, 31);
      // The fixed departmentExpanded value adds Boolean.hashCode(true) as the final term.
      return Boolean.hashCode(true) + result;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise the type must match and all eleven stored
      // fields must be equal.
      if (this != other) {
         if (!(other instanceof FriendsState)) {
            return false;
         }

         FriendsState that = (FriendsState)other;
         if (!Intrinsics.areEqual(this.friends, that.friends) || !Intrinsics.areEqual(this.pending, that.pending) || this.isLoading != that.isLoading || !Intrinsics.areEqual(this.errorMessage, that.errorMessage) || !Intrinsics.areEqual(this.infoMessage, that.infoMessage) || !Intrinsics.areEqual(this.searchResults, that.searchResults) || !Intrinsics.areEqual(this.devices, that.devices) || !Intrinsics.areEqual(this.wsConnectedHint, that.wsConnectedHint) || !Intrinsics.areEqual(this.deptId, that.deptId) || !Intrinsics.areEqual(this.deptName, that.deptName) || !Intrinsics.areEqual(this.departmentContacts, that.departmentContacts)) {
            return false;
         }
      }

      return true;
   }
}
