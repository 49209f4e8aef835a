package unnamed

/** The filter sheet's reset button style (FilterEditorSheet: `AppButton(…, style = SecondaryButtonStyle)`): the kit's secondary button kind. */
val SecondaryButtonStyle: ButtonKind = ButtonKind.Secondary
