/*
 * Callback that tells the owner an icon was pressed and released inside its area.
 */
package tools;

public interface BaseIconListener
{
	public void OnSelect(BaseIcon icon);
}
