package unnamed

/** A pivot/table cell's resolved colours (OAuthTokenRepository.getStyle/resolveStyle, TableTheme.styleFor). */
typealias CellInfo = CellStyle2
