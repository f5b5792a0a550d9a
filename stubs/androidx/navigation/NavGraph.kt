// Stand-in for the unserved androidx.navigation library: a navigation graph read from an XML
// resource (res/xml) of <navigation> with <fragment android:id android:name> destinations and
// <action android:id app:destination> entries, inside a destination or at graph level.
package androidx.navigation

import android.content.Context
import org.xmlpull.v1.XmlPullParser

class NavGraph internal constructor(val id: Int) {

    class Destination(val id: Int, val className: String) {
        internal val actions = mutableMapOf<Int, Int>()
    }

    internal val destinations = mutableMapOf<Int, Destination>()
    internal val globalActions = mutableMapOf<Int, Int>()

    var startDestination: Int = 0

    /** The destination that [resId] leads to from [fromId]: an action of it, a global action or a destination id. */
    internal fun resolve(fromId: Int?, resId: Int): Destination? {
        val target = fromId?.let { destinations[it]?.actions?.get(resId) }
            ?: globalActions[resId]
            ?: resId
        return destinations[target]
    }

    companion object {
        private fun attr(parser: XmlPullParser, name: String): Int {
            val xml = parser as android.content.res.XmlResourceParser
            for (i in 0 until xml.attributeCount) {
                if (xml.getAttributeName(i) == name) return xml.getAttributeResourceValue(i, 0)
            }
            return 0
        }

        private fun text(parser: XmlPullParser, name: String): String? {
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
            }
            return null
        }

        fun inflate(context: Context, graphResId: Int): NavGraph {
            val parser = context.resources.getXml(graphResId)
            var graph: NavGraph? = null
            var current: Destination? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // Only these three tags are read, so arguments, deep links, activity
                    // destinations and action options such as popUpTo are skipped, unlike the
                    // library's NavInflater. A nested <navigation> replaces the graph built so
                    // far.
                    when (parser.name) {
                        "navigation" -> graph = NavGraph(attr(parser, "id")).apply {
                            startDestination = attr(parser, "startDestination")
                        }
                        "fragment" -> {
                            current = Destination(attr(parser, "id"), text(parser, "name")!!)
                            graph!!.destinations[current.id] = current
                        }
                        "action" -> (current?.actions ?: graph!!.globalActions)[attr(parser, "id")] =
                            attr(parser, "destination")
                    }
                } else if (event == XmlPullParser.END_TAG && parser.name == "fragment") {
                    current = null
                }
                event = parser.next()
            }
            parser.close()
            return graph!!
        }
    }
}
