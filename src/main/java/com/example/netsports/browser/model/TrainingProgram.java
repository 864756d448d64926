/*
 * Declares no fields or methods; it only provides a serializable type.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class TrainingProgram implements Serializable {
}
