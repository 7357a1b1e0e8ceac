/*
 * Three variants, told apart here only by name and ordinal.
 */
package siv;

public enum SivVariant {
  TINK,
  CRUNCHY,
  NO_PREFIX
}
