/*
 * Empty class with no members and no superclass beyond Object.
 */
package org.norvinia.alchemancystuck.properties;

public class FeshPinceProperty
{
}
