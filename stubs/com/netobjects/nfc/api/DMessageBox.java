package com.netobjects.nfc.api;

/**
 * Stand-in for the host program's API: the host's message box.
 */
public class DMessageBox
{
}
