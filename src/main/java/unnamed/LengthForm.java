/*
 * Three length forms, Short, Long and Indefinite, in this ordinal order.
 */
package unnamed;

public enum LengthForm {
	Short,
	Long,
	Indefinite,
}
