/*
 * Binder stub that registers itself under ResultReceiverInterface.DESCRIPTOR for the wrapped
 * ResultReceiver and answers incoming transactions in onTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub
   extends Binder
   implements ResultReceiverInterface
{
   public static final int NO_FLAGS = 0;

   public final ResultReceiver receiver;

   public ResultReceiverStub(ResultReceiver receiver) {
      super();
      this.receiver = receiver;
      this.attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
   }

   @Override
   public final IBinder asBinder() {
      return (IBinder)this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
   {
      String descriptor = ResultReceiverInterface.DESCRIPTOR;
      // Codes 1 through 16777215 form the user transaction range, so only those must carry a
      // matching interface token.
      if (1 <= code && code < 16777216) {
         data.enforceInterface(descriptor);
      }

      // This code is IBinder.INTERFACE_TRANSACTION, and the reply is the descriptor string.
      if (code == 1598968902) {
         reply.writeString(descriptor);
         return true;
      } else if (code == 1) {
         data.readInt();
         Parcelable.Creator creator = Bundle.CREATOR;
         Bundle bundle = data.readInt() != 0 ? (Bundle)creator.createFromParcel(data) : null;
         this.receiver.getClass();
         return true;
      } else {
         return super.onTransact(code, data, reply, flags);
      }
   }
}
