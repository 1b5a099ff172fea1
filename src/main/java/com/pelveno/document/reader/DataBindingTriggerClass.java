/*
 * Empty public class with no fields or methods.
 */
package com.pelveno.document.reader;

public class DataBindingTriggerClass {
}
