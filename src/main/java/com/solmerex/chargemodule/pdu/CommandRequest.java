/*
 * Holds a request as a method name plus a Parameter made of an app id, an optional action and
 * product ids. Because the constructors are private, both objects can only be built through the
 * static factories.
 */
package com.solmerex.chargemodule.pdu;

import java.util.ArrayList;
import java.util.List;

public class CommandRequest {
    public final String method;
    public final Parameter param;

    private CommandRequest(String method, Parameter parameter) {
        this.method = method;
        param = parameter;
    }

    public static CommandRequest makeRequest(String method, Parameter parameter) {
        return new CommandRequest(method, parameter);
    }

    public static class Parameter {
        public final String appid;
        public final String action;
        /**
         * Starts empty and receives the ids in argument order. A null array leaves it empty, and
         * callers can still modify the list through the public field.
         */
        public final List<String> product_id = new ArrayList<>();

        private Parameter(String appid, String action, String... productId) {
            this.appid = appid;
            this.action = action;
            if (productId != null) {
                for (String pid : productId) {
                    product_id.add(pid);
                }
            }
        }

        private Parameter(String appid, String... productId) {
            this.appid = appid;
            this.action = null;
            if (productId != null) {
                for (String pid : productId) {
                    product_id.add(pid);
                }
            }
        }

        public static Parameter makeParam(String appid, String... productId){
            return new Parameter(appid, productId);
        }

        /**
         * Overload choice matters here. makeParam(a, b, arr) with a String[] lands here with b as
         * the action. makeParam(a, b, c) with three Strings goes to the varargs form instead,
         * giving action null and ids [b, c].
         */
        public static Parameter makeParam(String appid, String action, String[] productId){
            return new Parameter(appid, action, productId);
        }
    }
}
