/*
 * Carries a class_id and a keyword as plain text through getters and setters; both stay null until
 * set and are never checked or trimmed.
 */
package com.cynetor.app.base;

public class StateBean {
        private String class_id;
        private String keyword;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
