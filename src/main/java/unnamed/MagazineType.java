/*
 * Maps each magazine format to its file name, which toString returns, e.g. magazine.pdf.
 */
package unnamed;

public enum MagazineType {

    MAGAZINES("magazine.pdf"),
    MAGAZINES_EPUB("magazine.epub"),;

    private final String label;

    MagazineType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
