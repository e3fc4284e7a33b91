/*
 * Turns an OPML stream into the Opml model and pulls feed addresses out of it. parse reads the
 * pull-parser events once. It keeps a stack of keys for the open elements and a map from each key
 * to the children gathered so far. When an element's end tag arrives, its children are attached to
 * its model object, and the finished tree is returned at </opml>. getXmlUrls walks that tree depth
 * first, and parseOpml chains opening the stream, parse and getXmlUrls before handing the list to
 * a callback.
 */
package io.belvinor.android.podcast.remote.opml.parser

import android.util.Xml
import io.belvinor.android.podcast.remote.opml.model.Body
import io.belvinor.android.podcast.remote.opml.model.Head
import io.belvinor.android.podcast.remote.opml.model.Opml
import io.belvinor.android.podcast.remote.opml.model.Outline
import io.belvinor.android.podcast.remote.opml.model.OutlineNormal
import io.belvinor.android.podcast.remote.opml.model.OutlineRss
import io.belvinor.android.podcast.remote.opml.model.Title
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds no state of its own: each parse call keeps its stack, map and counter in locals.
 */
object OpmlParser {

    /**
     * ### 获取 OPML 中的所有 OutlineRSS 的 xmlUrl
     */
    fun getXmlUrls(opml: Opml): List<String> {
        val result = mutableListOf<String>()
        // Collects urls depth first in document order. An OutlineNormal gives the urls of its
        // whole subtree, and an OutlineRss has no children, so recursion stops there. Example:
        // body [Normal[Rss a, Rss b], Rss c] gives [a, b, c].
        fun appendXmlUrls(outline: Outline) {
            when (outline) {
                is OutlineRss -> result.add(outline.xmlUrl)
                is OutlineNormal -> outline.outlineList.forEach {
                    appendXmlUrls(it)
                }
            }
        }
        // A missing body or outline list gives an empty result rather than an error.
        opml.body?.outlineList?.forEach {
            appendXmlUrls(it)
        }
        return result
    }

    /**
     * Reads the document at uri and hands the xmlUrl of each RSS outline to onParsed. A document
     * that is not OPML throws from parse.
     */
    fun parseOpml(context: android.content.Context, uri: android.net.Uri, onParsed: (List<String>) -> Unit) {
        // openInputStream can return null, which becomes an empty list so onParsed still runs. use
        // closes the stream even when parse throws, and in that case onParsed is never reached.
        // The callback runs on the calling thread.
        val urls = context.contentResolver.openInputStream(uri)?.use { getXmlUrls(parse(it)) }.orEmpty()
        onParsed(urls)
    }

    /**
     * A text attribute wins over title when both are present; with neither, the null result means
     * the outline is not kept.
     */
    private fun extractText(map: Map<String, String>): String? = map["text"] ?: map["title"]

    private fun isRssOutline(map: Map<String, String>): Boolean {
        // All three conditions must hold. type is compared exactly, so type="RSS", or an rss
        // outline without xmlUrl, falls through to the normal-outline branch and becomes an
        // OutlineNormal if it has text.
        return map["type"] == "rss" && extractText(map) != null && map.containsKey("xmlUrl")
    }

    /**
     * ### 解析 OPML 文件
     */
    fun parse(inputStream: InputStream): Opml {
        // Keys of the open elements, innermost last. opml, head and body use fixed keys, normal
        // outlines get numbered keys, and the marker outline_rss stands for an outline whose
        // children are discarded.
        val stack = mutableListOf<String>()
        val result = Opml()
        // Children gathered for each open key. An absent or null entry makes the ?.add calls drop
        // anything added under that key, which is how the outline_rss marker discards children.
        val tempMap = mutableMapOf<String, MutableList<Any>?>()
        val parser = Xml.newPullParser().apply {
            // A null encoding lets the pull parser work out the encoding from the document itself.
            setInput(inputStream, null)
        }

        // Numbers normal outlines so that siblings and nested outlines get distinct keys such as
        // outline,1 and outline,2.
        val tempId = AtomicInteger(0)

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                // Tags not named here are ignored. head, title, body and outlines with text call
                // stack.last(), which throws NoSuchElementException if no <opml> has been opened.
                XmlPullParser.START_TAG -> when (parser.name) {
                    "opml" -> {
                        stack.add("opml")
                        tempMap["opml"] = mutableListOf()
                    }
                    "head" -> {
                        // The Head joins its parent's list before its key is pushed, so at </head>
                        // it is the last item in the opml list.
                        tempMap[stack.last()]?.add(Head())
                        stack.add("head")
                        tempMap["head"] = mutableListOf()
                    }
                    "title" -> {
                        // Reads the whole text inside <title>; the title is added to whichever
                        // element is innermost.
                        tempMap[stack.last()]?.add(
                            Title(parser.nextText())
                        )
                    }
                    "body" -> {
                        tempMap[stack.last()]?.add(Body())
                        stack.add("body")
                        tempMap["body"] = mutableListOf()
                    }
                    "outline" -> {
                        // Copies the attributes into a map so the outline kind and text can be
                        // looked up by name.
                        val attrMap = mutableMapOf<String, String>().apply {
                            for (i in 0 until parser.attributeCount) {
                                put(parser.getAttributeName(i), parser.getAttributeValue(i))
                            }
                        }

                        // Only text and xmlUrl are copied into the OutlineRss; attributes such as
                        // htmlUrl or description are not read.
                        if (isRssOutline(attrMap)) {
                            // Rss Outline
                            tempMap[stack.last()]?.add(
                                OutlineRss(
                                    text = extractText(attrMap)!!,
                                    xmlUrl = attrMap["xmlUrl"]!!
                                )
                            )
                            // Pushed so the matching end tag has something to pop. No list is
                            // stored under this key, so outlines nested inside are not kept.
                            stack.add("outline_rss")
                        } else {
                            // Normal Outline
                            extractText(attrMap)?.let { text ->
                                tempMap[stack.last()]?.add(OutlineNormal(text))
                                // incrementAndGet runs before the value is used, so the first key
                                // is outline,1.
                                val newKey = "outline,${tempId.incrementAndGet()}"
                                stack.add(newKey)
                                tempMap[newKey] = mutableListOf()
                            } ?: stack.add("outline_rss") // no text: skipped with its children
                        }
                    }
                }
                XmlPullParser.END_TAG -> when (parser.name) {
                    "opml" -> {
                        // Only opml may still be open here; for example, a stack of [opml, body]
                        // means </body> never arrived.
                        if (stack.size != 1 || stack.lastOrNull() != "opml") {
                            // the first tag must be <opml>
                            throw IllegalStateException(
                                "xml is error, the first tag must be <opml>, currentTag: ${stack.lastOrNull()}, stack: $stack"
                            )
                        }
                        // Pops opml and assigns its gathered items; with two heads or two bodies,
                        // the later one wins.
                        tempMap[stack.removeAt(stack.lastIndex)]?.forEach {
                            when (it) {
                                is Head -> result.head = it
                                is Body -> result.body = it
                                else -> {
                                    // just can include a 'head' and a 'body' in <opml></opml>
                                    throw IllegalStateException(
                                        "just can include a 'head' and a 'body' in <opml></opml>, currentTag: ${stack.lastOrNull()}, stack: $stack"
                                    )
                                }
                            }
                        }
                        // Returns at once, so nothing after </opml> is read.
                        return result
                    }
                    "head" -> {
                        if (stack.lastOrNull() != "head") {
                            // xml is error, miss <head> tag
                            throw IllegalStateException(
                                "xml is error, miss <head> tag, currentTag: ${stack.lastOrNull()}, stack: $stack"
                            )
                        }

                        // without a parent <head> the tag stays on the stack
                        val parentTag = tempMap["opml"]?.last() as? Head
                        // Since a head's own children go to the head list, the opml list still
                        // ends with this Head; a head nested inside body finds a Body there
                        // instead.
                        if (parentTag != null) {
                            val thisTag = tempMap["head"]

                            thisTag?.forEach {
                                if (it !is Title) {
                                    // just can include <title></title> in <head></head>
                                    throw IllegalStateException(
                                        "just can include 'title' in <head></head>, currentTag: ${stack.lastOrNull()}, stack: $stack"
                                    )
                                }
                                // Titles are assigned in order, so when there are several, the
                                // last one is kept.
                                parentTag.title = it
                            }

                            // Pops head and clears its gathered children.
                            tempMap[stack.removeAt(stack.lastIndex)] = null
                        }
                    }
                    "body" -> {
                        if (stack.lastOrNull() != "body") {
                            // xml is error, miss <body> tag
                            throw IllegalStateException(
                                "xml is error, miss <body> tag, currentTag: ${stack.lastOrNull()}, stack: $stack"
                            )
                        }

                        val parentTag = tempMap["opml"]?.last() as? Body
                        // Same check as for head: the Body must be the newest item in the opml
                        // list.
                        if (parentTag != null) {
                            val thisTag = tempMap["body"]

                            thisTag?.forEach {
                                if (it !is Outline) {
                                    // just can include <outline></outline> in <body></body>
                                    throw IllegalStateException(
                                        "just can include 'outline' in <body></body>, currentTag: ${stack.lastOrNull()}, stack: $stack"
                                    )
                                }
                                // Outlines are appended in document order.
                                parentTag.outlineList.add(it)
                            }

                            tempMap[stack.removeAt(stack.lastIndex)] = null
                        }
                    }
                    "outline" -> {
                        // Closing an RSS outline, or one skipped for lacking text, only removes
                        // its marker.
                        if (stack.lastOrNull() == "outline_rss") {
                            stack.removeAt(stack.lastIndex)
                        } else {
                            // Strips the number, so outline,3 becomes outline; a top of body or
                            // head means this </outline> has no open outline and the parser
                            // throws.
                            val currentTag = stack.lastOrNull()?.substringBefore(',')
                            // With an empty stack the end tag is ignored.
                            if (currentTag != null) {
                                if (currentTag != "outline") {
                                    // xml is error, miss <outline> tag
                                    throw IllegalStateException(
                                        "xml is error, miss <outline> tag, currentTag: $currentTag, stack: $stack"
                                    )
                                }

                                // The parent's list ends with this OutlineNormal, because it was
                                // appended just before its key was pushed. For example, the stack
                                // [opml, body, outline,1] reads the last item of the body's list.
                                val outlineTag = tempMap[stack[stack.lastIndex - 1]]?.last() as? OutlineNormal
                                if (outlineTag != null) {
                                    // children that are not outlines are skipped
                                    tempMap[stack[stack.lastIndex]]?.filterIsInstance<Outline>()?.forEach {
                                        outlineTag.outlineList.add(it)
                                    }

                                    // Pops the outline's key and drops its gathered list.
                                    val key = stack.removeAt(stack.lastIndex)
                                    tempMap[key] = null
                                }
                            }
                        }
                    }
                    "title" -> {}
                }
            }
            // After a title, nextText has already moved the parser to </title>, so this step goes
            // to the event that follows it.
            eventType = parser.next()
        }

        // Reached only when the document ends without a closing </opml>.
        throw IllegalStateException(
            "xml is error, miss <opml> tag, currentTag: ${stack.lastOrNull()}, stack: $stack"
        )
    }
}
