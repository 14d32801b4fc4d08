/*
 * Declares an empty final class that has no members or behavior.
 */
package app.maps.model;

final public class Placeholder {}
