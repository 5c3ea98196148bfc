/*
 * Shared codes for message windows: button ids that listeners receive, and type codes that choose
 * which buttons set lays out.
 */
package global;

public class GlobalMessageWindowDefine {
	public static final int BUTTON_CANCLE = 10001;
	public static final int BUTTON_CONFIRM = 10002;
	public static final int BUTTON_MOREGAME = 10003;
	
	public static final int TYPE_OKCANCLE = 1;
	public static final int TYPE_OK = 2;
	public static final int TYPE_CANCLE = 3;
	public static final int TYPE_OKCANCLE_MOREGAME = 4;
}
