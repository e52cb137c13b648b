/*
 * Builds a tree of email components on behalf of a parent component. Each builder method combines
 * its own default styles with the caller's style, defaults first, and appends the result to the
 * parent's children. Paragraphs, links, buttons, containers, rows and columns are wrapped in a
 * fresh scope via scopeOf. The caller's lambda fills that new component's children before the
 * component is attached to the outer parent. Text, images and breaks are appended directly, so the
 * order of children always follows the order of calls.
 */
package raven

/**
 * simply this interface represents a *scope*
 * which present specific *component*,
 *
 * for example [ComponentScope] with a generic representation
 * of [Paragraph] parent component build a paragraph component in it.
 */
interface ComponentScope<C : FertileComponent> {
    val parent: C

    val css: Styles
        get() = css()

    val center: Styles
        get() = css.text(align = "center")

    /**
     * Passing css() as the style leaves the Text with only the font and line defaults below.
     */
    fun text(content: String) = text(css()) { content }
    fun text(style: Styles, content: String) = text(style) { content }
    /**
     * The builder is invoked once, at the moment the Text component is created.
     */
    fun text(style: Styles, builder: () -> String) {
        val defaults = css()
            .font("16px")
            .line("24px")

        parent.children.add(
            Text(
                styles = (defaults + style).definitions,
                content = builder()
            )
        )
    }

    fun p(
        style: Styles = css(),
        builder: ComponentScope<Paragraph>.() -> Unit
    ) {
        val styles = css()
            .margin("16px") + style

        scopeOf(Paragraph(styles.definitions, mutableListOf()))
            .apply(builder)
            .run { this@ComponentScope.parent.children.add(parent) }
    }

    fun img(
        src: String,
        alt: String,
        width: String? = null,
        height: String? = null,
        style: Styles = css(),
    ) {
        // A null width or height leaves its key out, so the map holds two to four entries; for
        // example, only width="600" gives src, alt and width.
        val props = buildMap<String, String> {
            put("src", src)
            put("alt", alt)
            width?.let { put("width", it) }
            height?.let { put("height", it) }
        }

        val styles = css()
            .display("block")
            .outline("none")
            .border("none")
            .text("none") + style

        parent.children.add(Image(props, styles.definitions))
    }

    fun a(
        href: String,
        target: String = "_blank",
        style: Styles = css(),
        builder: ComponentScope<A>.() -> Unit
    ) {
        val props = mapOf("href" to href, "target" to target)

        val styles = css()
            .text("none") + style

        // The explicit this.parent means the same thing as the bare parent used in p and button.
        scopeOf(A(props, styles.definitions, mutableListOf()))
            .apply(builder)
            .run { this@ComponentScope.parent.children.add(this.parent) }
    }

    fun label(style: Styles = css(), content: String): Unit {
        val defaults = css()
            .max("100%")
            .display("inline-block")
            .line("100%")
            .text("none")
            .margin("14px", "0")

        // A label becomes a plain Text component carrying the combined label styles, not a
        // separate component type.
        text(defaults + style) { content }
    }

    fun label(content: String) = label(css(), content)

    fun button(
        style: Styles = css(),
        href: String,
        builder: ComponentScope<Button>.() -> Unit,
    ) {
        val props = mapOf("href" to href)

        val defaults = css()
            .line("100%")
            .text("none")
            .display("inline-block")
            .max("100%")
            .padding(v = "16px")
            .border(radius = "8px")

        scopeOf(Button(props, (defaults + style).definitions, mutableListOf()))
            .apply(builder)
            .run { this@ComponentScope.parent.children.add(parent) }
    }

    /**
     * Every call appends the same single Break object, so one instance can appear many times in a
     * tree. The Boolean from add is returned.
     */
    fun br() = parent.children.add(Break)

    /*
    ------------------------------------------------------
    following functions are used mostly to deal
    with building blocks like (container, row, col) etc.
    ------------------------------------------------------
     */

    fun container(
        style: Styles = css(),
        builder: ComponentScope<Container>.() -> Unit
    ) {
        // Container and row share the one defaultContainerProps map and apply no default styles,
        // only the caller's style.
        scopeOf(
            Container(
                props = defaultContainerProps,
                styles = style.definitions,
                children = mutableListOf()
            )
        ).apply(builder)
            .run { this@ComponentScope.parent.children.add(parent) }
    }

    fun row(
        style: Styles = css(),
        builder: ComponentScope<Row>.() -> Unit
    ) {
        scopeOf(
            Row(
                props = defaultContainerProps,
                styles = style.definitions,
                children = mutableListOf()
            )
        ).apply(builder)
            .run { this@ComponentScope.parent.children.add(parent) }
    }

    fun col(
        style: Styles = css(),
        builder: ComponentScope<Column>.() -> Unit
    ) {
        scopeOf(
            Column(
                props = emptyMap(),
                styles = style.definitions,
                children = mutableListOf()
            )
        ).apply(builder)
            .run { this@ComponentScope.parent.children.add(parent) }
    }
}

/**
 * the attributes of a layout table in an email, shared by container and row.
 */
internal val defaultContainerProps = mapOf(
    "align" to "center",
    "width" to "100%",
    "border" to "0",
    "cellpadding" to "0",
    "cellspacing" to "0",
    "role" to "presentation",
)
