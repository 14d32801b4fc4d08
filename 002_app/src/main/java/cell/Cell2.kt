package cell

/**
 * A cell caught on the phone, with the values an import gave for it.
 */
interface Cell2 : RegisteredCellInfo {
    val importedArea: Int?
    val importedCode: Int?
    val importedFrequency: Long?
}
