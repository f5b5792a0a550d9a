package app.presentation.web

/**
 * The intranet's web address, with its trailing slash, under which the menu's web pages live. The
 * system property portalonce.web.url can point it at another server.
 */
val intranetUrl: String
    get() = System.getProperty("portalonce.web.url", "https://intranet.example/")
