/*
 * Runs a background job for a FirebaseMessaging instance, chosen by type. Type 0 checks two
 * conditions on the messaging object and calls h(0L) under its lock, but only if the flag i is
 * false. Any other type first sets up proxy notification handling for the context. On API 29 and
 * above it then sends the proxy_retention value from g() when the stored preference is missing or
 * differs. It ends by calling e() when g() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class MessagingTask implements Runnable {
    public final int type;
    public final FirebaseMessaging messaging;

    public MessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.type = i;
        this.messaging = firebaseMessaging;
    }

    private final void startSyncIfNeeded() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        if (firebaseMessaging.e.t() && firebaseMessaging.i(firebaseMessaging.d())) {
            // Flag i is checked again inside the lock on the messaging object, so the check and
            // the call are atomic with respect to other code that locks on the same object.
            synchronized (firebaseMessaging) {
                if (!firebaseMessaging.i) {
                    firebaseMessaging.h(0L);
                }
            }
            return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                startSyncIfNeeded();
                return;
            default:
                FirebaseMessaging firebaseMessaging = this.messaging;
                Context context = firebaseMessaging.b;
                ViewUtils2.initProxyNotification(context);
                FragmentBinding fragmentBinding = firebaseMessaging.c;
                boolean retain = firebaseMessaging.g();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = PdfStorage.getPreferences(context);
                    // For example, a stored false with g() returning true triggers a send, while a
                    // stored value equal to g() sends nothing.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retain) {
                        RpcClient rpcClient = (RpcClient) fragmentBinding.rpc;
                        TaskResult task;
                        // Below version code 241100000 nothing is sent, and the task fails with an
                        // IOException whose text is SERVICE_NOT_AVAILABLE.
                        if (rpcClient.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", retain);
                            IpcClient ipcClient = IpcClient.getInstance(rpcClient.context);
                            int requestId;
                            synchronized (ipcClient) {
                                // The id is taken and incremented under the IpcClient lock, so
                                // concurrent senders get distinct request ids.
                                requestId = ipcClient.nextRequestId++;
                            }
                            task = ipcClient.send(new IpcRequest(requestId, 4, bundle, 0));
                        } else {
                            IOException e = new IOException("SERVICE_NOT_AVAILABLE");
                            task = new TaskResult();
                            task.setException(e);
                        }
                        // The same ProxyRetentionListener, with the context and the value sent, is
                        // attached to the task on both paths.
                        task.addSuccessListener(new TaskExecutor(2), new ProxyRetentionListener(context, retain));
                    }
                }
                // g() is called again here, not reused from retain, so the final step sees its
                // current value.
                if (firebaseMessaging.g()) {
                    firebaseMessaging.e();
                    return;
                }
                return;
        }
    }
}
