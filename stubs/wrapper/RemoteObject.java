// Stand-in for the play services object wrapper interface.
package wrapper;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
