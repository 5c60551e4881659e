/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.Jalretor.Espana.models;

public class Social {
}
