/*
 * Models a list of small TV messages, each with an id, show time, show type and a ListDTO whose
 * content comes with a list of ReplaceTextDTO entries holding text, font size, color, image URL,
 * image size and jump URL. All values are kept as strings with no parsing or validation, so
 * consumers convert them. Every nested class implements Serializable, so a whole HomeTVBean can go
 * through Java serialization.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.List;

public class HomeTVBean implements Serializable {

    private List<SmallTvMessagesDTO> small_tv_messages;

    public List<SmallTvMessagesDTO> getSmall_tv_messages() {
        return small_tv_messages;
    }

    public void setSmall_tv_messages(List<SmallTvMessagesDTO> small_tv_messages) {
        this.small_tv_messages = small_tv_messages;
    }

    /**
     * Static nested, so it can be created without a HomeTVBean instance. It must stay
     * Serializable, or serializing the outer bean throws NotSerializableException once the list
     * holds an element.
     */
    public static class SmallTvMessagesDTO implements Serializable {

        private String id;
        /**
         * Show time and type are kept as raw strings, and no format is enforced here.
         */
        private String show_time;
        private String show_type;
        private ListDTO list;

        public String getId() {
            return id;
        }

        public String getShowTime() {
            return show_time;
        }

        public String getShowType() {
            return show_type;
        }

        public ListDTO getList() {
            return list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShowTime(String show_time) {
            this.show_time = show_time;
        }

        public void setShowType(String show_type) {
            this.show_type = show_type;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        /**
         * Pairs a content string with a list of ReplaceTextDTO entries, and neither is checked
         * against the other.
         */
        public static class ListDTO implements Serializable {

            private String content;
            private List<ReplaceTextDTO> replace_text;

            public String getContent() {
                return content;
            }

            public List<ReplaceTextDTO> getReplace_text() {
                return replace_text;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setReplace_text(List<ReplaceTextDTO> replace_text) {
                this.replace_text = replace_text;
            }

            /**
             * Each entry carries text styling (font_size, color), image fields (img_url,
             * image_size) and a jump_url, all as strings. A size such as "14" must be parsed by
             * the caller before use as a number.
             */
            public static class ReplaceTextDTO implements Serializable {

                private String text;
                private String font_size;
                private String color;
                private String img_url;
                private String image_size;
                private String jump_url;

                public String getText() {
                    return text;
                }

                public String getJump_url() {
                    return jump_url;
                }

                public void setJump_url(String jump_url) {
                    this.jump_url = jump_url;
                }

                public String getFont_size() {
                    return font_size;
                }

                public String getColor() {
                    return color;
                }

                public String getImg_url() {
                    return img_url;
                }

                public String getImage_size() {
                    return image_size;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setFont_size(String font_size) {
                    this.font_size = font_size;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public void setImage_size(String image_size) {
                    this.image_size = image_size;
                }
            }
        }
    }
}
