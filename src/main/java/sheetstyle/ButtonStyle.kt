package sheetstyle

/** A sheets button style by its number: 0 text, 1 outlined, 2 normal. */
class ButtonStyle(kind: Int) {
    val style: com.maxkeppeler.sheets.core.ButtonStyle = com.maxkeppeler.sheets.core.ButtonStyle.values()[kind]
}
