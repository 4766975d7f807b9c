/*
 * Launches an activity result request through a ResultRegistry under a string key. launch looks up
 * the request code registered for the key, records the key as pending, and dispatches the contract
 * and input. unregister hands the key to the registry. Both values of kind take the same steps.
 */
package unnamed;

import java.util.ArrayList;

public final class RegisteredLauncher extends ResultLauncher {
   public final int kind;
   public final ResultRegistry registry;
   public final String key;
   public final androidx.activity.result.contract.ActivityResultContract contract;

   public RegisteredLauncher(ResultRegistry registry, String key, androidx.activity.result.contract.ActivityResultContract contract, int kind) {
      super();
      this.kind = kind;
      this.registry = registry;
      this.key = key;
      this.contract = contract;
   }

   @Override
   public final void launch(Object input) {
      int kind = this.kind;
      androidx.activity.result.contract.ActivityResultContract contract = this.contract;
      String key = this.key;
      ResultRegistry registry = this.registry;
      switch (kind) {
         case 0: {
            ArrayList launchedKeys = registry.pendingKeys;
            // A key with no request code makes launch fail with IllegalStateException before
            // anything is recorded.
            Object requestCode = registry.keyToRequestCode.get(key);
            if (requestCode != null) {
               int code = ((Number)requestCode).intValue();
               // The key is added to pendingKeys before dispatch and removed again if dispatch
               // throws, so a failed launch leaves no pending entry. The exception is rethrown
               // unchanged.
               launchedKeys.add(key);
               try {
                  registry.dispatch(code, contract, input);
               } catch (Exception e) {
                  launchedKeys.remove(key);
                  throw e;
               }
            } else {
               throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            return;
         }
         default: {
            ArrayList launchedKeys = registry.pendingKeys;
            Object requestCode = registry.keyToRequestCode.get(key);
            if (requestCode != null) {
               int code = ((Number)requestCode).intValue();
               launchedKeys.add(key);
               try {
                  registry.dispatch(code, contract, input);
               } catch (Exception e) {
                  launchedKeys.remove(key);
                  throw e;
               }
            } else {
               throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            return;
         }
      }
   }

   public void unregister() {
      this.registry.releaseKey(this.key);
   }
}
