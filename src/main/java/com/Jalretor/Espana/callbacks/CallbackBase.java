/*
 * Holds three public strings, message, status and name, each starting empty.
 */
package com.Jalretor.Espana.callbacks;

public class CallbackBase {

    public String message = "";
    public String status = "";
    public String name = "";

}
