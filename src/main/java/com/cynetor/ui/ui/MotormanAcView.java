/*
 * View contract for a motorman screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface MotormanAcView {
}
