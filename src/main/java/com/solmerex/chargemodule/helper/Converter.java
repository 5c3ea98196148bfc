/*
 * Declares turning a CommandRequest into a string and parsing message strings back into Response
 * or VerifyReceipt objects.
 */
package com.solmerex.chargemodule.helper;

import com.solmerex.chargemodule.pdu.CommandRequest;
import com.solmerex.chargemodule.pdu.Response;
import com.solmerex.chargemodule.pdu.VerifyReceipt;

public interface Converter {
    String toJson(CommandRequest request);

    Response fromJson(String msg);

    VerifyReceipt fromJson2VerifyReceipt(String msg);
}
