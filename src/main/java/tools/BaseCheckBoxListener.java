/*
 * Callback that BaseCheckBox calls after each toggle of its check flag, passing itself.
 */
package tools;

public interface BaseCheckBoxListener 
{
	public void onCheckBoxEvent(BaseCheckBox base);
}
