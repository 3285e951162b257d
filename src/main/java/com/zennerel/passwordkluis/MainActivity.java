/*
 * Activity that adds nothing of its own, inheriting all behaviour from Capacitor's BridgeActivity.
 */
package com.zennerel.passwordkluis;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
