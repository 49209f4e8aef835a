/*
 * Test/run stand-in: part of a small local HTTP server that stands in for the app's remote data host.
 * Not shipped in the app.
 *
 * ExportWriter writes the export files the app downloads (PDF by default, CSV or HTML on request)
 * from the computed report results, and keeps a copy under the server's output directory.
 */
package localserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

final class ExportWriter {
    /** One titled block of a report result: header row then value rows. */
    static final class Section {
        final String title;
        final List<List<Object>> rows;

        Section(String title, List<List<Object>> rows) {
            this.title = title;
            this.rows = rows;
        }
    }

    static String cell(Object v) {
        return v instanceof Double ? new DecimalFormat("0.##").format(v) : String.valueOf(v);
    }

    static byte[] csv(List<Section> sections) {
        StringBuilder b = new StringBuilder();
        for (Section s : sections) {
            if (sections.size() > 1) b.append(quote(s.title)).append("\r\n");
            for (List<Object> r : s.rows) {
                for (int i = 0; i < r.size(); i++) b.append(i == 0 ? "" : ",").append(quote(cell(r.get(i))));
                b.append("\r\n");
            }
            b.append("\r\n");
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String v) {
        return v.contains(",") || v.contains("\"") || v.contains("\n") ? "\"" + v.replace("\"", "\"\"") + "\"" : v;
    }

    static byte[] html(String title, List<Section> sections) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (Section s : sections) {
            b.append("<h2>").append(esc(s.title)).append("</h2><table border=\"1\">");
            for (int i = 0; i < s.rows.size(); i++) {
                b.append("<tr>");
                for (Object v : s.rows.get(i)) b.append(i == 0 ? "<th>" : "<td>").append(esc(cell(v))).append(i == 0 ? "</th>" : "</td>");
                b.append("</tr>");
            }
            b.append("</table>");
        }
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain text PDF: one line per row, columns padded, as many A4 pages as needed. */
    static byte[] pdf(String title, List<Section> sections) {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add("");
        for (Section s : sections) {
            lines.add(s.title);
            int cols = s.rows.isEmpty() ? 0 : s.rows.get(0).size();
            int[] w = new int[cols];
            for (List<Object> r : s.rows) for (int i = 0; i < cols && i < r.size(); i++) w[i] = Math.min(28, Math.max(w[i], cell(r.get(i)).length()));
            for (List<Object> r : s.rows) {
                StringBuilder l = new StringBuilder();
                for (int i = 0; i < cols && i < r.size(); i++) {
                    String c = cell(r.get(i));
                    if (c.length() > w[i]) c = c.substring(0, w[i]);
                    l.append(String.format("%-" + (w[i] + 2) + "s", c));
                }
                lines.add(l.toString());
            }
            lines.add("");
        }
        int perPage = 60;
        int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + p * 2).append(" 0 R ");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder c = new StringBuilder("BT /F1 9 Tf 11 TL 40 800 Td\n");
            for (int i = p * perPage; i < Math.min(lines.size(), (p + 1) * perPage); i++) {
                c.append('(').append(lines.get(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7E]", "?")).append(") Tj T*\n");
            }
            c.append("ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + p * 2) + " 0 R >>");
            objs.add("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objs.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    /** Writes the export in the asked format under outDir and returns {bytes, content type, file name}. */
    static Object[] export(Path outDir, String name, String format, List<Section> sections) throws IOException {
        String f = format == null ? "PDF" : format.toUpperCase();
        byte[] data;
        String type, ext;
        switch (f) {
            case "CSV": data = csv(sections); type = "text/csv"; ext = "csv"; break;
            case "HTML": data = html(name, sections); type = "text/html"; ext = "html"; break;
            default: data = pdf(name, sections); type = "application/pdf"; ext = "pdf";
        }
        String file = name.replaceAll("[^A-Za-z0-9._-]+", "_") + "." + ext;
        Files.write(outDir.resolve(file), data);
        return new Object[]{data, type, file};
    }
}
