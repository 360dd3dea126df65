/*
 * Three integer priority constants, with HIGH the largest value and LOW the smallest.
 */
package app.common;

public interface PriorityLevels {
    final int HIGH = 3;
    final int MEDIUM = 2;
    final int LOW = 1;
}
