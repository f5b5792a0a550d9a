package app.format

import java.util.Calendar

object CvFileNames {

    /**
     * Builds the CV PDF filename: `CV_<NIF>_<ddMMyyyy>.pdf`, using the device
     * default locale for the date token.
     */
    fun buildCvFileName(nif: String): String {
        // For 4 March 2024 the date token is "04032024", giving "CV_<nif>_04032024.pdf".
        val format = "ddMMyyyy"
        val currentTime = Calendar.getInstance().time
        val datePart = DateFormats.formatWithPattern(currentTime, format)
        return "CV_" + nif + "_" + datePart + ".pdf"
    }
}
