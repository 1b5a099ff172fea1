/*
 * An empty ViewModel with no state or methods, usable as the VM type of a binding screen.
 */
package com.pelveno.document.reader.Activity;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
