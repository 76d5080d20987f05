/*
 * View contract for a password screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface ChagePsdAcView {
}
