/*
 * Inherits all behavior from Capacitor's BridgeActivity and adds none of its own.
 */
package com.belradex.tailordesk;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
