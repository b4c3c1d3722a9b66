package com.netobjects.nfc.api;

/**
 * Stand-in for the host program's API: the host's property sheet.
 */
public interface IDInspector
{
   void OnPropertyChanged( int index );
}
