/*
 * View contract for a wallet screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface WalletAView {
}
