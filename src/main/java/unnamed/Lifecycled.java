/*
 * Contract exposing a state object and a detach notification hook.
 */
package unnamed;

public interface Lifecycled {
	Object getState();

	void onDetach();
}
