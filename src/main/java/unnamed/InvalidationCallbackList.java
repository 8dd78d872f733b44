/*
 * Callback registry for Room's multi-instance invalidation service. When a registered client's
 * process dies, it removes that client's name entry, keyed by the Integer cookie given at
 * registration.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
   public final MultiInstanceInvalidationService service;

   public InvalidationCallbackList(MultiInstanceInvalidationService service) {
      super();
      this.service = service;
   }

   @Override
   public final void onCallbackDied(IInterface callback, Object cookie) {
      LangUtil.checkParameter((MultiInstanceInvalidationCallback)callback, "callback");
      LangUtil.checkParameter(cookie, "cookie");
      // The cookie must be the Integer client id; any other type fails this cast.
      this.service.getClientNames$room_runtime_release().remove((Integer)cookie);
   }
}
