package com.netobjects.nfc.api;

/**
 * Stand-in for the host program's API: the base class of a component app. The host calls the
 * app's own onInstall, onDrop, onInspect, PropertyListener, onPublish and onFinalize.
 */
public class ComponentApp
{
}
