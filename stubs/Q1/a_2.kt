// Stand-in for the transport priority, stored as its number.
package Q1

enum class a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object { fun b(value: Int) = entries[value] }
}
