/*
 * The callback contract for charge results. ChargeModule reports every failure with ERROR_ERROR.
 */
package com.solmerex.chargemodule;

public interface ChargeModuleListener {
    void OnChargeModuleComplete(String pid);
    int PENDING = 10;
    int ERROR_ERROR = 0;
    int ERROR_MONTHLIMIT = 1;
    int ERROR_DAYLIMIT = 2;
    void OnChargeModuleFail(String pid, int error, String failpid);
}
