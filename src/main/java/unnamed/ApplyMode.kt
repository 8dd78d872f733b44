package unnamed

/** What an .lstm import does with a template whose id already exists. */
enum class ApplyMode { OVERWRITE, SKIP, COPY }
