/*
 * Holds 41 strictly rising int values, from 0 to 793, as the constants TXT_00 to TXT_40 and again
 * as the array offset, so offset[n] equals TXT_n. TXT_CARD_EN has the same 41 indices with
 * different values.
 */
package cyvarel;

public final class TXT_CARD_JP {
	public static final int TXT_00=0;
	public static final int TXT_01=22;
	public static final int TXT_02=34;
	public static final int TXT_03=59;
	public static final int TXT_04=78;
	public static final int TXT_05=94;
	public static final int TXT_06=112;
	public static final int TXT_07=128;
	public static final int TXT_08=142;
	public static final int TXT_09=161;
	public static final int TXT_10=175;
	public static final int TXT_11=200;
	public static final int TXT_12=218;
	public static final int TXT_13=231;
	public static final int TXT_14=244;
	public static final int TXT_15=257;
	public static final int TXT_16=270;
	public static final int TXT_17=283;
	public static final int TXT_18=296;
	public static final int TXT_19=333;
	public static final int TXT_20=373;
	public static final int TXT_21=395;
	public static final int TXT_22=429;
	public static final int TXT_23=445;
	public static final int TXT_24=464;
	public static final int TXT_25=483;
	public static final int TXT_26=495;
	public static final int TXT_27=511;
	public static final int TXT_28=527;
	public static final int TXT_29=552;
	public static final int TXT_30=566;
	public static final int TXT_31=588;
	public static final int TXT_32=607;
	public static final int TXT_33=632;
	public static final int TXT_34=646;
	public static final int TXT_35=665;
	public static final int TXT_36=681;
	public static final int TXT_37=703;
	public static final int TXT_38=734;
	public static final int TXT_39=759;
	public static final int TXT_40=793;
	/**
	 * Must list the same values as the constants, in the same order. The gap to the next value is
	 * the only span given, e.g. 22 - 0 = 22 for index 0, and the last value 793 has no successor.
	 * Callers that use the constants have the values copied in at compile time, so they need
	 * recompiling after an edit here.
	 */
	public static final int[] offset={0,22,34,59,78,94,112,128,142,161,175,200,218,231,244,257,270,283,296,333,373,395,429,445,464,483,495,511,527,552,566,588,607,632,646,665,681,703,734,759,793,};
}
