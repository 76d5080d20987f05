/*
 * View contract for a new-phone screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface ChangeNewPhoneAcView {
}
