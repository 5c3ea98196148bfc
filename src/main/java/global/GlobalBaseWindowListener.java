/*
 * Callback that tells the owner a GlobalBaseWindow has finished closing.
 */
package global;

public interface GlobalBaseWindowListener {
	void onGlobalBaseWindowClose(GlobalBaseWindow win);
}
