package com.netobjects.nfx.util;

/**
 * Stand-in for the host program's API: an error inside a component.
 */
public class InternalError extends Exception
{
}
