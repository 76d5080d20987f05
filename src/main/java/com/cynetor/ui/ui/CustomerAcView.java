/*
 * View contract for a customer screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface CustomerAcView {
}
