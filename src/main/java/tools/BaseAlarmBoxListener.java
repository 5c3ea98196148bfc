/*
 * Receives a BaseAlarmBox when its timer fires or it is tapped.
 */
package tools;

public interface BaseAlarmBoxListener {
	public void OnAlarmBoxTimeOver(BaseAlarmBox bab);
}
