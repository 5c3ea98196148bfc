/*
 * Callback that BaseTag fires with the index of a tapped tag.
 */
package tools;

public interface BaseTagListener {

    public void OnTag(BaseTag base, int nIndex);
}
