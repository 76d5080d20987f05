/*
 * View contract for a login screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface ILoginAtView {
}
