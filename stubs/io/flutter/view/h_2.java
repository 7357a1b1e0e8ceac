// Stand-in for the Flutter embedding's accessibility bridge, which no registry here serves.
package io.flutter.view;

public interface h_2 {
}
